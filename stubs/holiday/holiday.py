#!/usr/bin/env python3
"""Stand-in for the public holiday service that the calendar tab asks, which cannot be reached
from here. GET /api/holiday/year[/YYYY] answers the holidays and make-up workdays of the asked
year (default: this year) in the form the app's HolidayDataBean reads, computed from the plain
data file holidays.json (or --data). Like the real service it refuses a request without a
User-Agent.

usage: holiday.py [--port N] [--data FILE]; it prints "listening PORT" when ready.
"""
import argparse
import datetime
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse

HERE = os.path.dirname(os.path.abspath(__file__))


def year_of_holidays(data, year):
    days = {}
    for period in data.get(str(year), []):
        for i, day in enumerate(period['days']):
            days[day] = {'holiday': True, 'name': period['name'], 'wage': 3 if i == 0 else 2,
                         'date': '%d-%s' % (year, day), 'rest': i + 1}
        first = period['days'][0]
        for day in period.get('workdays', []):
            days[day] = {'holiday': False, 'name': period['name'] + ('前补班' if day < first else '后补班'),
                         'after': day > first, 'wage': 1, 'target': period['name'], 'date': '%d-%s' % (year, day)}
    return dict(sorted(days.items()))


class Handler(BaseHTTPRequestHandler):
    data = {}

    def log_message(self, fmt, *args):
        pass

    def answer(self, status, body):
        payload = json.dumps(body, ensure_ascii=False).encode('utf-8')
        self.send_response(status)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def do_GET(self):
        path = urlparse(self.path).path.rstrip('/').split('/')
        if path[:4] != ['', 'api', 'holiday', 'year'] or len(path) > 5:
            return self.answer(404, {'code': -1, 'msg': 'no such call'})
        if not self.headers.get('User-Agent'):
            return self.answer(403, {'code': -1, 'msg': 'a User-Agent is required'})
        year = int(path[4]) if len(path) == 5 else datetime.date.today().year
        self.answer(200, {'code': 0, 'holiday': year_of_holidays(self.data, year)})


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument('--port', type=int, default=0)
    parser.add_argument('--data', default=os.path.join(HERE, 'holidays.json'))
    args = parser.parse_args()
    with open(args.data, encoding='utf-8') as f:
        Handler.data = json.load(f)
    server = ThreadingHTTPServer(('127.0.0.1', args.port), Handler)
    print('listening', server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
